package cn.zenrito.mqtt;

/** The mqtt module's data-binding mapper: it has no data-binding layouts (see cn.zenrito.base.DataBinderMapperImpl). */
public class DataBinderMapperImpl extends cn.zenrito.base.DataBinderMapperImpl {
}
