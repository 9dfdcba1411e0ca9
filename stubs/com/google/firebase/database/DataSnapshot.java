// Stand-in for the Firebase Realtime Database's snapshot of one path (see FirebaseDatabase).
package com.google.firebase.database;

import com.google.gson.Gson;

public class DataSnapshot {
    private final String json;

    DataSnapshot(String json) {
        this.json = json;
    }

    /** The stored value mapped into the class, or null when nothing is stored. */
    public <T> T getValue(Class<T> valueType) {
        return json == null ? null : new Gson().fromJson(json, valueType);
    }
}
