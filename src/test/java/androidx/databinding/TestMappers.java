package androidx.databinding;

/**
 * Puts a module's mapper in the root mapper for tests that run while the app's own root mapper is
 * not in the build (adding one that is already there does nothing).
 */
public final class TestMappers {
    private TestMappers() {
    }

    public static void add(DataBinderMapper mapper) {
        DataBindingUtil.sMapper.addMapper(mapper);
    }
}
