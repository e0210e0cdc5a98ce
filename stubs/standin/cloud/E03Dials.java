// Stand-in for the dial servers of E03 (YC) watches, served by CloudServer under /index.php/api/client/ and
// /ci-yc/index.php/api/client/: the dial market (getWatchs), custom-dial packages (getWatchZips), the installed-dial
// check (issetWatch) and the install count (addWatch). Each request carries its parameters as one JSON string under
// "content"; the answers, {"flag":..,"list":..} or {"flag":..,"ids":..}, are computed from its own dial store.
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** The E03 dial store. All methods are synchronized on the instance. */
public class E03Dials {
    /** A dial of the market, for watches of one firmware project (bleType) and screen (dpi, "240*240"). */
    public static class Dial {
        public int id;
        public String bleType;
        public String dpi;
        public String title;
        public String preview;
        public String resource;
        public int capacity;
        public int downloadNum;
    }

    private final CloudState state;
    private final List<Dial> dials = new ArrayList<>();

    E03Dials(CloudState state) {
        this.state = state;
    }

    /** Adds a dial for watches whose firmware version is bleType and whose screen is dpi; returns its id. */
    public synchronized int add(String bleType, String dpi, String title, byte[] preview, byte[] file) {
        Dial d = new Dial();
        d.id = (int) state.nextId();
        d.bleType = bleType;
        d.dpi = dpi;
        d.title = title;
        d.preview = preview == null ? null : state.putFile("e03-dial-" + d.id + ".png", preview);
        d.resource = state.putFile("e03-dial-" + d.id + ".bin", file);
        d.capacity = file.length;
        dials.add(d);
        return d.id;
    }

    public synchronized Dial dial(int id) {
        for (Dial d : dials) if (d.id == id) return d;
        return null;
    }

    /** The answer to api/client/{name} with the form field content (JSON). */
    synchronized JsonObject answer(String name, String content) {
        JsonObject c = content == null ? new JsonObject() : JsonParser.parseString(content).getAsJsonObject();
        String bleType = c.has("ble_type") ? c.get("ble_type").getAsString() : "";
        JsonObject out = new JsonObject();
        switch (name) {
            case "getWatchs": { // a page of the dials that fit this watch's firmware, screen and capacity
                long max = c.has("max_data_size") ? c.get("max_data_size").getAsLong() : 0;
                int count = c.has("count") ? c.get("count").getAsInt() : 18;
                int from = (c.has("page") ? c.get("page").getAsInt() : 0) * count;
                JsonArray list = new JsonArray();
                int n = 0;
                for (Dial d : dials) {
                    if (!d.bleType.equals(bleType) || !d.dpi.equals(c.has("dpi") ? c.get("dpi").getAsString() : "") || d.capacity > max) continue;
                    if (n++ < from || list.size() >= count) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("id", d.id);
                    o.addProperty("title", d.title);
                    o.addProperty("preview", d.preview);
                    o.addProperty("resource", d.resource);
                    o.addProperty("capacity", d.capacity);
                    o.addProperty("dpi", d.dpi);
                    o.addProperty("download_num", d.downloadNum);
                    list.add(o);
                }
                out.addProperty("flag", 1);
                out.add("list", list);
                break;
            }
            case "getWatchZips": // the store holds no custom-dial packages
                out.addProperty("flag", 1);
                out.add("list", new JsonArray());
                break;
            case "issetWatch": { // the asked ids the store no longer holds
                JsonArray gone = new JsonArray();
                for (JsonElement id : c.has("ids") ? c.getAsJsonArray("ids") : new JsonArray()) {
                    Dial d = dial(id.getAsInt());
                    if (d == null || !d.bleType.equals(bleType)) gone.add(id.getAsInt());
                }
                out.addProperty("flag", gone.size() == 0 ? 1 : 0);
                out.add("ids", gone);
                break;
            }
            case "addWatch": { // a dial was installed
                Dial d = c.has("id") ? dial(c.get("id").getAsInt()) : null;
                if (d != null) d.downloadNum++;
                out.addProperty("flag", d != null ? 1 : -1);
                break;
            }
            default:
                out.addProperty("flag", -1);
        }
        return out;
    }
}
