package d;

/**
 * Part of our own HTTP client (see av): the response, in Retrofit's Response's place.
 */
public class as<T> {
    private final T body;

    as(T body) {
        this.body = body;
    }

    /** body: null when the response was not successful. */
    public T d() {
        return body;
    }
}
