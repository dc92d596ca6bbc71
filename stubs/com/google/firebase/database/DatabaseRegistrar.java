package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for firebase-database's DatabaseRegistrar (the library is not served, see README): makes
 * {@link FirebaseDatabaseComponent} available through FirebaseApp.get. The app's manifest names it in
 * the meta-data of com.google.firebase.components.ComponentDiscoveryService
 * ("com.google.firebase.components:com.google.firebase.database.DatabaseRegistrar").
 */
public class DatabaseRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.<Component<?>>singletonList(
                Component.builder(FirebaseDatabaseComponent.class)
                        .add(Dependency.required(FirebaseApp.class))
                        .factory(container -> new FirebaseDatabaseComponent(container.get(FirebaseApp.class)))
                        .build());
    }
}
