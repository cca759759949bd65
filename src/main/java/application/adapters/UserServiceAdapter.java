/*
 * Contract for reading and storing an integer state per user id.
 */
package application.adapters;

public interface UserServiceAdapter {
    int getUserState(int userid);
    void setUserState(int userid, int state);
}
