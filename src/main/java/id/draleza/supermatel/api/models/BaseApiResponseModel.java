package id.draleza.supermatel.api.models;

import id.draleza.supermatel.models.User;

import java.io.Serializable;

/**
 * The part every API response shares: the status block and, where the endpoint sends one, the
 * user. The status code in the body decides the outcome; the HTTP result is 200 either way.
 */
public class BaseApiResponseModel implements Serializable {

    public Message status;
    public User user;

    public Message getStatus() {
        return status;
    }

    public User getUser() {
        return user;
    }

    public static class Message implements Serializable {
        public int code;
        public String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

}
