/*
 * Supplies the merged data-binding mapper, filled with one child mapper at construction.
 */
package androidx.databinding;

/**
 * Merged mapper that DataBindingUtil creates in its static initialiser. The Android build normally
 * generates it; here it only adds this app's mapper, whose collectDependencies brings in the
 * base-adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The child is added in the constructor, so it is present before any lookup goes through
        // this instance.
        addMapper(new com.cn.obbedex.DataBinderMapperImpl());
    }
}
