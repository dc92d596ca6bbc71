/*
 * Holds the FriendsApi instance that FriendsRepository reaches through its apiClient field.
 */
package app.friends;

public final class FriendsApiHolder {
    public final FriendsApi api;

    public FriendsApiHolder(FriendsApi api) {
        this.api = api;
    }
}
