/*
 * Lookups of a layout's binding class go to the app's mapper, which is added once when this merged
 * mapper is constructed.
 */
package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil creates by this name. The data-binding compiler would
 * write it; here it adds the app's mapper, whose collectDependencies brings in the libraries'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.welvirio.wallpaper.DataBinderMapperImpl());
    }
}
