package android.databinding;

/**
 * DataBindingUtil creates its mapper as DataBinderMapperImpl; the app's mapper is DataBinderMapper.
 */
class DataBinderMapperImpl extends DataBinderMapper {
}
