package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates (the Android Gradle plugin generates
 * it; this build has no plugin): it merges the app's mapper, which brings its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brivetia.newstong.DataBinderMapperImpl());
  }
}
