package cn.zenrito.provider;

/** The provider module's data-binding mapper: it has no data-binding layouts (see cn.zenrito.base.DataBinderMapperImpl). */
public class DataBinderMapperImpl extends cn.zenrito.base.DataBinderMapperImpl {
}
