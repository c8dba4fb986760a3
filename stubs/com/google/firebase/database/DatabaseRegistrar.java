// Stand-in for the Realtime Database's DatabaseRegistrar: gives FirebaseApp its database component (n8.g_2).
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

import n8.g_2;

/**
 * Requires only FirebaseApp; the real registrar also declares auth and App Check dependencies.
 */
public class DatabaseRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(g_2.class).add(Dependency.required(FirebaseApp.class))
                .factory(c -> new g_2(c.get(FirebaseApp.class))).build());
    }
}
