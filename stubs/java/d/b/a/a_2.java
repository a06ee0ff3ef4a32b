package d.b.a;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Part of our own HTTP client (see d.av), in GsonConverterFactory's place: reads a body with Gson,
 * taking each field's JSON name from com.google.a.a.c_2 (the app's SerializedName) where it has one.
 */
public class a_2 {
    private final Gson gson = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
        @Override
        public String translateName(Field field) {
            com.google.a.a.c_2 name = field.getAnnotation(com.google.a.a.c_2.class);
            return name == null ? field.getName() : name.a();
        }
    }).create();

    /** create. */
    public static a_2 a() {
        return new a_2();
    }

    public Object convert(ResponseBody body, Type type) throws IOException {
        return gson.fromJson(body.charStream(), type);
    }
}
