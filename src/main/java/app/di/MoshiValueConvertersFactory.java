package app.di;

import com.sydara.sydara.v2.api.MoshiValueConverters;

import json.AdapterMethodsFactory;
import json.FromJson;
import json.FromJsonReaderMethod;
import json.FromJsonValueMethod;
import json.JsonReader;
import json.JsonWriter;
import json.Moshi;
import json.ToJson;
import json.ToJsonValueMethod;
import json.ToJsonWriterMethod;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;

import jsonutil.Util;

import runtime.Lambda;
import functions.Function0;

/**
 * Zero-argument function that builds a new Moshi with the adapter methods of MoshiValueConverters
 * registered. It has no fields, so the shared instance can serve every caller.
 */
public final class MoshiValueConvertersFactory extends Lambda implements Function0 {
    public static final MoshiValueConvertersFactory instance = new MoshiValueConvertersFactory();

    public MoshiValueConvertersFactory() {
        // Arity 0 matches Function0; invoke takes no arguments.
        super(0);
    }

    // Builds a Moshi instance with MoshiValueConverters registered; the scan for
    // @ToJson / @FromJson adapter methods is done inline here.
    @Override
    public Object invoke() {
        Moshi.Builder builder = new Moshi.Builder();
        MoshiValueConverters moshiValueConverters = new MoshiValueConverters();
        ArrayList<AdapterMethodsFactory.AdapterMethod> toJsonMethods = new ArrayList<>();
        ArrayList<AdapterMethodsFactory.AdapterMethod> fromJsonMethods = new ArrayList<>();
        // Walks from MoshiValueConverters up to, but not including, Object, so annotated methods
        // on superclasses are registered too. Because they share one list, a superclass method
        // with the same type and qualifiers is reported as a conflict.
        for (Class<?> cls = MoshiValueConverters.class; cls != Object.class; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                if (method.isAnnotationPresent(ToJson.class)) {
                    // Lets private and package-private adapter methods be invoked through
                    // reflection.
                    method.setAccessible(true);
                    Type genericReturnType = method.getGenericReturnType();
                    Type[] genericParameterTypes = method.getGenericParameterTypes();
                    Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                    AdapterMethodsFactory.AdapterMethod toJsonMethod;
                    // Writer form: JsonWriter first, void return, and every parameter from index 2
                    // on a JsonAdapter delegate. The converted type and its qualifiers come from
                    // parameter 1. For example, toJson(JsonWriter, Foo, JsonAdapter<Bar>) has
                    // length 3, with delegates starting at 2.
                    if (genericParameterTypes.length >= 2 && genericParameterTypes[0] == JsonWriter.class && genericReturnType == Void.TYPE && AdapterMethodsFactory.parametersAreJsonAdapters(2, genericParameterTypes)) {
                        Set<? extends Annotation> qualifierAnnotations = Util.jsonAnnotations(parameterAnnotations[1]);
                        toJsonMethod = new ToJsonWriterMethod(genericParameterTypes[1], qualifierAnnotations, moshiValueConverters, method, genericParameterTypes.length, 2, true);
                    } else {
                        // Any other shape must take exactly one value and return something;
                        // everything else fails here, before a Moshi exists.
                        if (genericParameterTypes.length != 1 || genericReturnType == Void.TYPE) {
                            throw new IllegalArgumentException("Unexpected signature for " + method + ".\n@ToJson method signatures may have one of the following structures:\n    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R toJson(T value) throws <any>;\n");
                        }
                        // Qualifiers on the method itself apply to the returned JSON value, not to
                        // the input.
                        Set<? extends Annotation> returnTypeAnnotations = Util.jsonAnnotations(method.getAnnotations());
                        Set<? extends Annotation> qualifierAnnotations = Util.jsonAnnotations(parameterAnnotations[0]);
                        // A null input reaches the method only when its parameter is marked
                        // nullable; the flag is read from parameter 0's annotations.
                        boolean nullable = Util.hasNullable(parameterAnnotations[0]);
                        toJsonMethod = new ToJsonValueMethod(genericParameterTypes[0], qualifierAnnotations, moshiValueConverters, method, genericParameterTypes.length, 1, nullable, genericParameterTypes, genericReturnType, qualifierAnnotations, returnTypeAnnotations);
                    }
                    // Methods are keyed by type plus qualifier set. A second match throws and
                    // names both methods; the one found first is listed first.
                    AdapterMethodsFactory.AdapterMethod conflicting = AdapterMethodsFactory.get(toJsonMethods, toJsonMethod.type, toJsonMethod.annotations);
                    if (conflicting != null) {
                        throw new IllegalArgumentException(new StringBuilder("Conflicting @ToJson methods:\n    ").append(conflicting.method).append("\n    ").append(toJsonMethod.method).toString());
                    }
                    toJsonMethods.add(toJsonMethod);
                }
                if (method.isAnnotationPresent(FromJson.class)) {
                    method.setAccessible(true);
                    Type genericReturnType = method.getGenericReturnType();
                    Set<? extends Annotation> returnTypeAnnotations = Util.jsonAnnotations(method.getAnnotations());
                    Type[] genericParameterTypes = method.getGenericParameterTypes();
                    Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                    AdapterMethodsFactory.AdapterMethod fromJsonMethod;
                    // Reader form: JsonReader first and a non-void return. Every parameter from
                    // index 1 on must be a JsonAdapter delegate, and the produced type is the
                    // return type.
                    if (genericParameterTypes.length >= 1 && genericParameterTypes[0] == JsonReader.class && genericReturnType != Void.TYPE && AdapterMethodsFactory.parametersAreJsonAdapters(1, genericParameterTypes)) {
                        fromJsonMethod = new FromJsonReaderMethod(genericReturnType, returnTypeAnnotations, moshiValueConverters, method, genericParameterTypes.length, 1, true);
                    } else {
                        if (genericParameterTypes.length != 1 || genericReturnType == Void.TYPE) {
                            throw new IllegalArgumentException("Unexpected signature for " + method + ".\n@FromJson method signatures may have one of the following structures:\n    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R fromJson(T value) throws <any>;\n");
                        }
                        Set<? extends Annotation> qualifierAnnotations = Util.jsonAnnotations(parameterAnnotations[0]);
                        boolean nullable = Util.hasNullable(parameterAnnotations[0]);
                        fromJsonMethod = new FromJsonValueMethod(genericReturnType, returnTypeAnnotations, moshiValueConverters, method, genericParameterTypes.length, 1, nullable, genericParameterTypes, genericReturnType, qualifierAnnotations, returnTypeAnnotations);
                    }
                    AdapterMethodsFactory.AdapterMethod conflicting = AdapterMethodsFactory.get(fromJsonMethods, fromJsonMethod.type, fromJsonMethod.annotations);
                    if (conflicting != null) {
                        throw new IllegalArgumentException(new StringBuilder("Conflicting @FromJson methods:\n    ").append(conflicting.method).append("\n    ").append(fromJsonMethod.method).toString());
                    }
                    fromJsonMethods.add(fromJsonMethod);
                }
            }
        }
        // A converter class without any annotated method is rejected rather than yielding an
        // adapter factory that matches nothing.
        if (toJsonMethods.isEmpty() && fromJsonMethods.isEmpty()) {
            throw new IllegalArgumentException(new StringBuilder("Expected at least one @ToJson or @FromJson method on ").append(MoshiValueConverters.class.getName()).toString());
        }
        AdapterMethodsFactory adapterMethodsFactory = new AdapterMethodsFactory(toJsonMethods, fromJsonMethods);
        // Inserting at lastOffset and then advancing it places this factory after earlier user
        // factories but before any appended later at the end of the list.
        builder.factories.add(builder.lastOffset++, adapterMethodsFactory);
        // Every call returns a separate Moshi built from this builder.
        return new Moshi(builder);
    }
}
