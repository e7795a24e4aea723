/*
 * Stand-in for ARouter (com.alibaba:arouter-api). The served library finds its route tables in the
 * APK's dex files, which this host (Robolectric) has not; this one finds the classes that carry
 * @Route on the class path (the annotation is kept in the class file only, so it is read with ASM).
 * Activities are started by explicit Intent with the postcard's extras and flags, fragments are
 * created with them as arguments, and providers are created and initialised once (per Application).
 */
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;";
    private static ARouter instance;
    private static Application application;

    private final Map<String, String> routes = new HashMap<>();
    private final Map<String, IProvider> providers = new HashMap<>();

    private ARouter() {
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File dir = new File(entry);
            if (dir.isDirectory()) scan(dir);
        }
    }

    /**
     * Each call here takes the new Application. ARouter's own init does its work only on the first
     * call.
     */
    public static synchronized void init(Application app) {
        // another Application is another process (a test's): its providers are made anew
        if (app != application && instance != null) instance.providers.clear();
        application = app;
    }

    /**
     * This does nothing here. In ARouter, openDebug turns on debug mode and openLog below turns on
     * logging.
     */
    public static void openDebug() {
    }

    public static void openLog() {
    }

    public static synchronized ARouter getInstance() {
        if (application == null) throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        if (instance == null) instance = new ARouter();
        return instance;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** The provider whose class implements the given interface. */
    public <T> T navigation(Class<? extends T> service) {
        // Every route's class is loaded, and the provider of the first one, in HashMap order, that
        // implements the service is returned. ARouter instead looks the interface up by name in
        // its provider index.
        for (String path : routes.keySet()) {
            Class<?> type = load(routes.get(path));
            if (service.isAssignableFrom(type)) return service.cast(provider(path, type));
        }
        return null;
    }

    public Object navigate(Context context, Postcard postcard) {
        String className = routes.get(postcard.getPath());
        // An unknown path quietly gives null here; ARouter also hands it to the navigation
        // callback's onLost or a degrade service.
        if (className == null) return null;
        Class<?> type = load(className);
        if (IProvider.class.isAssignableFrom(type)) return provider(postcard.getPath(), type);
        if (Activity.class.isAssignableFrom(type)) {
            Context from = context != null ? context : application;
            Intent intent = new Intent(from, type).putExtras(postcard.getExtras());
            intent.setFlags(postcard.getFlags());
            if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            from.startActivity(intent);
            return null;
        }
        Object created = create(type);
        if (created instanceof androidx.fragment.app.Fragment) {
            ((androidx.fragment.app.Fragment) created).setArguments(postcard.getExtras());
        }
        return created;
    }

    private synchronized Object provider(String path, Class<?> type) {
        IProvider provider = providers.get(path);
        if (provider == null) {
            provider = (IProvider) create(type);
            provider.init(application);
            providers.put(path, provider);
        }
        return provider;
    }

    private static Object create(Class<?> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter: cannot create " + type, e);
        }
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name, false, ARouter.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("ARouter: no class " + name, e);
        }
    }

    private void scan(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) scan(child);
            return;
        }
        if (!file.getName().endsWith(".class")) return;
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            if (!new String(bytes, StandardCharsets.ISO_8859_1).contains(ROUTE)) return;
            ClassReader reader = new ClassReader(bytes);
            reader.accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    if (!ROUTE.equals(descriptor)) return null;
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visit(String name, Object value) {
                            if ("path".equals(name)) routes.put((String) value, reader.getClassName().replace('/', '.'));
                        }
                    };
                }
            }, ClassReader.SKIP_CODE);
        } catch (IOException e) {
            throw new IllegalStateException("ARouter: cannot read " + file, e);
        }
    }
}
