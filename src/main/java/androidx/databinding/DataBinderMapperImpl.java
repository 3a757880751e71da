package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name (the data-binding compiler generates it): it merges
 * the app's mapper, which brings in the base adapters' mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pellelio.xoftheday.DataBinderMapperImpl());
  }
}
