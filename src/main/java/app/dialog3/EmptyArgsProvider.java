package app.dialog3;

import kotlin.Pair;

import app.util.i_2;

/**
 * Supplies no extra arguments: a new empty array on every call.
 */
public final class EmptyArgsProvider extends i_2 implements uk.a_2<Pair<? extends String, ? extends Object>[]> {
      public static final EmptyArgsProvider INSTANCE = new EmptyArgsProvider();

      @Override
      public Object a() {
         return new kk.f_2[0];
      }

      public EmptyArgsProvider() {
         super(0);
      }
   }
