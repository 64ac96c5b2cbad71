/*
 * Sends error reports through ErrorApi, either at once or by saving one to a private file and
 * sending it later. buildErrorJson assembles a body holding the user session and a data object
 * with level, message, error, trace, app, SDK version, package name and device data. reportError
 * sends that body directly. storeErrorReport writes it to calsavex_crash_report.json, replacing
 * any earlier content. flushSavedErrors reads that file back, sends its JSON and deletes it, so a
 * saved report is sent at most once per successful flush.
 */
package com.calsavex.ads.service;

import android.content.Context;

import com.calsavex.ads.Controller;
import com.calsavex.ads.device.DeviceDescriptor;
import com.calsavex.ads.exceptions.ErrorLevel;
import com.calsavex.ads.network.api.ErrorApi;
import com.calsavex.ads.request.DeviceData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class ErrorsService {

    private final ErrorApi api;

    public ErrorsService() {
        this.api = new ErrorApi();
    }

    /**
     * Returns null when any step throws, and both callers then skip the report.
     */
    private JSONObject buildErrorJson(String app, String messageLog, String error, String trace, ErrorLevel errorLevel) {
        Controller controller = Controller.getInstance();

        JSONObject body = new JSONObject();
        JSONObject data = new JSONObject();

        try {
            body.put("userSession", controller.getUserSession());

            data.put("action", "reportError");
            data.put("level", errorLevel.getValue());
            data.put("messageLog", messageLog);
            data.put("error", error);
            data.put("trace", trace);
            data.put("app", app);
            data.put("integration", "SDK");
            data.put("sdkVer", controller.getVer());
            data.put("omidpn", "Displayio");
            data.put("pkgName", controller.getContext().getPackageName());

            JSONObject deviceData;
            try {
                // If device data cannot be built, an empty object is used so the report still goes
                // out.
                deviceData = new DeviceData().body();
            } catch (Exception e) {
                e.printStackTrace();
                deviceData = new JSONObject();
            }

            DeviceDescriptor deviceDescriptor = controller.deviceDescriptor;
            // osver is added on top of the device data only when a descriptor has been set on the
            // controller.
            if (deviceDescriptor != null) {
                deviceData.put("osver", deviceDescriptor.osver);
            }

            data.put("device", deviceData);

            body.put("data", data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return body;
    }

    public void flushSavedErrors(Context context) {
        // Same file name that storeErrorReport writes.
        File file = new File(context.getFilesDir(), "calsavex_crash_report.json");
        if(!file.exists()) {
            return;
        }

        try {
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];

            int bytesRead;
            // Copies the file in 1024-byte chunks until read returns -1 at end of file.
            while ((bytesRead = fis.read(chunk)) != -1) {
                buffer.write(chunk, 0, bytesRead);
            }
            fis.close();

            String jsonString = buffer.toString("UTF-8");
            JSONObject body = new JSONObject(jsonString);
            api.makeRequest(body);

            // Reached only when reading, parsing and makeRequest finish without throwing;
            // otherwise the file stays for a later flush.
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportError(String app, String messageLog, String error, String trace, ErrorLevel errorLevel) {
        JSONObject crashDataJson = buildErrorJson(app, messageLog, error, trace, errorLevel);
        if(crashDataJson != null) {
            api.makeRequest(crashDataJson);
        }
    }

    public void storeErrorReport(Context context, String app, String messageLog, String error, String trace, ErrorLevel errorLevel) {
        JSONObject crashDataJson = buildErrorJson(app, messageLog, error, trace, errorLevel);
        if(crashDataJson != null) {
            try {
                // MODE_PRIVATE overwrites the file, so only the most recently stored report is
                // kept.
                FileOutputStream fos = context.openFileOutput("calsavex_crash_report.json", Context.MODE_PRIVATE);
                byte[] content = crashDataJson.toString().getBytes(StandardCharsets.UTF_8);
                fos.write(content);
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
