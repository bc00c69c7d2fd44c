package androidx.databinding;

/**
 * The app-level mapper that the data-binding build generates: DataBindingUtil finds the binding of a
 * data-binding layout through the mappers added here, one per package that has such layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new cn.zenrito.login.DataBinderMapperImpl());
        addMapper(new cn.zenrito.home.DataBinderMapperImpl());
        addMapper(new cn.zenrito.shortvideo.DataBinderMapperImpl());
        addMapper(new cn.zenrito.main.DataBinderMapperImpl());
        addMapper(new cn.zenrito.course.DataBinderMapperImpl());
        addMapper(new cn.zenrito.mine.DataBinderMapperImpl());
    }
}
