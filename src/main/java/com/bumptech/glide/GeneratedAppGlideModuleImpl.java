/*
 * Connects Glide's generated-module lookup to the app's own module. Every option, component
 * registration and manifest-parsing choice goes unchanged to one EvvidorGlideModule instance. No
 * library modules are excluded, and request managers are built as ImageLoader.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.evvidor.team.utility.EvvidorGlideModule;
import com.evvidor.team.utility.ImageLoader;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's module: Glide finds it by name, applies
 * EvvidorGlideModule through it, and hands out ImageLoader as the request manager.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * One module instance serves all three forwarded calls, so any state it keeps between
     * applyOptions and registerComponents is shared.
     */
    private final EvvidorGlideModule appGlideModule = new EvvidorGlideModule();

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no discovered library module is skipped.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference fits the factory's build method, so every request manager
        // Glide creates here is an ImageLoader.
        return ImageLoader::new;
    }
}
