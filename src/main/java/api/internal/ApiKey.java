/*
 * Identifies an API client by API, options and account name, so keys built from equal triples are
 * equal and hash alike. The hash is fixed in the constructor, so a key stays consistent only while
 * the options object's own hash does not change.
 */
package api.internal;

import java.util.Arrays;

// Key made of an API, its options and an account name; the hash is computed once
public final class ApiKey<O extends com.google.android.gms.common.api.Api.ApiOptions> {

    public final com.google.android.gms.common.api.Api<O> api;
    public final O options;
    public final String accountName;
    public final int hash;


    public ApiKey(com.google.android.gms.common.api.Api<O> api, O options, String accountName) {
        this.api = api;
        this.options = options;
        this.accountName = accountName;
        // Hashes the three fields in that order; any of them may be null, which Arrays.hashCode
        // accepts.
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
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey apiKey = (ApiKey) obj;
        // Null-safe field comparison: two keys with the same api, equal options and both account
        // names null are equal.
        return com.google.android.gms.common.internal.Objects.equal(this.api, apiKey.api) && com.google.android.gms.common.internal.Objects.equal(this.options, apiKey.options) && com.google.android.gms.common.internal.Objects.equal(this.accountName, apiKey.accountName);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
