package api.internal;

import java.util.Arrays;

// Key made of an API, its options and an account name; the hash is computed once
public final class ApiKey<O extends ja.a_2.d_2> {

    public final ja.a_2<O> api;
    public final O options;
    public final String accountName;
    public final int hash;


    public ApiKey(ja.a_2<O> api, O options, String accountName) {
        this.api = api;
        this.options = options;
        this.accountName = accountName;
        // All three fields are final, so this cached hash fits the key for its whole life as long
        // as the field objects keep their own hashes.
        this.hash = Arrays.hashCode(new Object[]{this.api, this.options, this.accountName});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // The instanceof check ignores O, so keys with different option types are compared by
        // field values alone.
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey apiKey = (ApiKey) obj;
        // Compares the same three fields that feed the hash, so equal keys share a hash.
        return la.n_2.a(this.api, apiKey.api) && la.n_2.a(this.options, apiKey.options) && la.n_2.a(this.accountName, apiKey.accountName);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
