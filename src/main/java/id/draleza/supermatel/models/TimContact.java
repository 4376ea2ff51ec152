/*
 * Wraps a list of Contact entries holding nama and telepon, and the constructor starts it as an
 * empty ArrayList so callers can add without a null check.
 */
package id.draleza.supermatel.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TimContact implements Serializable {

    public List<Contact> contacts;

    public TimContact() {
        contacts = new ArrayList<>();
    }

    public static class Contact {
        public String nama;
        public String telepon;
    }
}
