/*
 * Holds one of two unrelated setups in the same five fields: the map constructor fills them with
 * LinkedHashMaps and a c1.a_2 built with this object, and the database constructor fills them with
 * the AppDatabase and database helpers. notifyKey casts its fields to LinkedHashMap, which only
 * the map constructor provides.
 */
package app.data;

import com.tallenix.app.db.AppDatabase;

import java.util.LinkedHashMap;
import java.util.Map;

// Shared by two roles: a key/value state store (map constructor) or the draw table access (database constructor).
public final class StateHolder {
   public final Object values;
   public final Object listeners;
   public final Object keyListeners;
   public final Object globalListeners;
   public final Object handler;

   public StateHolder(Map initialState) {
      this.values = new LinkedHashMap(initialState);
      this.listeners = new LinkedHashMap();
      this.keyListeners = new LinkedHashMap();
      this.globalListeners = new LinkedHashMap();
      this.handler = new c1.a_2(0, this);
   }

   public StateHolder(AppDatabase database) {
      this.values = database;
      this.listeners = new EntityInsertAdapter(database, 1);
      new EntityUpdateAdapter(database, 1);
      this.keyListeners = new EntityUpdateAdapter(database, 2);
      this.globalListeners = new SharedStatement(database, 1);
      this.handler = new SharedStatement(database, 2);
   }

   /**
    * Stores the value first, then calls the listener found under the key in keyListeners and then
    * the one in globalListeners, skipping a missing entry; notifyKey(5, "count") with only a
    * global listener stores 5 and calls that one listener.
    */
   public void notifyKey(Object value, String key) {
      ((LinkedHashMap) this.values).put(key, value);
      n7.a_2 keyListener = (n7.a_2) ((LinkedHashMap) this.keyListeners).get(key);
      if (keyListener != null) {
         ((n7.c_2) keyListener).b(value);
      }

      n7.a_2 globalListener = (n7.a_2) ((LinkedHashMap) this.globalListeners).get(key);
      if (globalListener != null) {
         ((n7.c_2) globalListener).b(value);
      }
   }
}
