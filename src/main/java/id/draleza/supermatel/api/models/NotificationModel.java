/*
 * API response that carries a list of notifications. Each notification keeps its payload as a raw
 * string, and getData parses it on demand into a string map. A payload that is not a JSON object
 * still yields a usable map with title and description keys.
 */
package id.draleza.supermatel.api.models;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NotificationModel extends BaseApiResponseModel  implements Serializable {

    /**
     * Starts as an empty list; getItem still needs at least one element.
     */
    public ArrayList<Notification> data = new ArrayList<>();

    public ArrayList<Notification> getData() {
        return data;
    }

    /**
     * Returns the first notification only, and throws IndexOutOfBoundsException when the list is
     * empty.
     */
    public Notification getItem() {
        return getData().get(0);
    }

    public void setData(ArrayList<Notification> data) {
        this.data = data;
    }

    public static class Notification{

        public String id, type, data,  read_at, created_at, notifiable_type;
        public int notifiable_id;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        /**
         * Parses the stored payload with Gson into a string-to-string map on every call. For
         * example, {"title":"Lunas","description":"Unit paid"} gives a two-key map. A payload such
         * as Unit found gives title and description both set to Unit found. A null payload makes
         * Gson return null rather than a map.
         */
        public Map<String, String> getData() {
            try{
            return new Gson().fromJson(this.data, new TypeToken<Map<String, String>>(){}.getType());
            }catch(JsonSyntaxException e){
                // Not a JSON object: use the raw text as both title and description
                Map<String, String> fallback = new HashMap<>();
                fallback.put("title", this.data);
                fallback.put("description", this.data);
                return fallback;
            }
        }

        public String getRead_at() {
            return read_at;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getNotifiable_type() {
            return notifiable_type;
        }

        public int getNotifiable_id() {
            return notifiable_id;
        }
    }


}
