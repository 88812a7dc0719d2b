/*
 * Registers the app module's binding mapper once, in the constructor, so DataBindingUtil lookups
 * reach it.
 */
package androidx.databinding;

/**
 * The app's merged binding mapper, which the Android build tool would generate: DataBindingUtil
 * creates it and asks the app module's mapper (and, through it, its dependencies) for bindings.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.taldefen.batteryhappy.DataBinderMapperImpl());
    }
}
