/*
 * Holds a success flag and a message, both kept as strings, together with a list of CelebModel
 * entries, all through plain getters and setters.
 */
package model;

import java.util.List;

public class CelebsResponse {
    private String success;
    private String message;
    /**
     * Null until setUserRecord is called; the getter returns this same list reference.
     */
    private List<CelebModel> userRecord;

    public String getMessage() {
        return message;
    }

    public String getSuccess() {
        return success;
    }

    public List<CelebModel> getUserRecord() {
        return userRecord;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setUserRecord(List<CelebModel> userRecord) {
        this.userRecord = userRecord;
    }
}
