package app.dialog3;

import kk.l_2;

import app.util.i_2;

/**
 * Zero-argument provider that always returns the shared l_2.a value.
 */
public final class UnitProvider extends i_2 implements uk.a_2 {
      public static final UnitProvider INSTANCE = new UnitProvider();

      @Override
      public Object a() {
         return l_2.a;
      }

      public UnitProvider() {
         super(0);
      }
   }
