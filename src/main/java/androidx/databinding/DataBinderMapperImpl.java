package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads: the app module's mapper, which in turn names the
 * base adapters' and the sub-apps' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selvavo.pikapika.DataBinderMapperImpl());
  }
}
