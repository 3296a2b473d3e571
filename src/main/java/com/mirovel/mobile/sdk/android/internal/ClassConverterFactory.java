/*
 * Lets Retrofit turn BinaryValue parameters, and any subclass of it, into request strings by
 * calling toString. All other types are declined.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ClassConverterFactory extends Converter.Factory {

   private ClassConverterFactory() {
   }

   public static ClassConverterFactory create() {
      return new ClassConverterFactory();
   }

   /**
    * getRawType reduces a parameterized type to its raw class before the assignability check.
    */
   private static boolean isSupportedType(Type input) {
      return BinaryValue.class.isAssignableFrom(getRawType(input));
   }

   @Override
   public final Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
      // Returning null tells Retrofit that this factory does not handle the type, so Retrofit
      // tries the next registered converter factory.
      boolean supported = isSupportedType(type);
      Converter<?, String> converter;
      if(supported) {
         converter = new ClassConverterFactory.ToStringConverter();
      } else {
         converter = null;
      }

      return converter;
   }

   static final class ToStringConverter implements Converter {
      @Override
      public final Object convert(Object value) throws IOException {
         return ((BinaryValue)value).toString();
      }
   }
}
