package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil loads by this class name. It holds the application
 * module's mapper, and through its dependencies every module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pelvavex.postgrad.student.DataBinderMapperImpl());
  }
}
