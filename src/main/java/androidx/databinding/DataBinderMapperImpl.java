package androidx.databinding;

/**
 * The application's merged binding mapper, which DataBindingUtil creates. It starts with the app
 * module's mapper; the mappers that one names in collectDependencies are added by the merged
 * mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pelrorel.watch_app.DataBinderMapperImpl());
  }
}
