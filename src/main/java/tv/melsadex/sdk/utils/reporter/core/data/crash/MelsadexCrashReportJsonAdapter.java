/*
 * Maps a crash report to and from a JSON object by delegating each of its four parts to its own
 * adapter, which the Moshi-style factory passed to the constructor supplies. fromJson matches keys
 * against a fixed options list, reads each known part, and builds the report only once all four
 * are present and non-null. toJson always writes the same four keys in a fixed order. The adapters
 * and options are built once in the constructor and only read afterwards.
 */
package tv.melsadex.sdk.utils.reporter.core.data.crash;

import java.io.IOException;

import tv.melsadex.sdk.utils.reporter.core.data.crash.MelsadexCrashReport.Application;
import tv.melsadex.sdk.utils.reporter.core.data.crash.MelsadexCrashReport.Crash;
import tv.melsadex.sdk.utils.reporter.core.data.crash.MelsadexCrashReport.Device;
import tv.melsadex.sdk.utils.reporter.core.data.crash.MelsadexCrashReport.Session;

import x.as3;
import x.dm4;
import x.ej8;
import x.eu3;
import x.ou3;
import x.q97;
import x.qw3;
import x.vv3;

/**
 * Reads and writes a MelsadexCrashReport as one JSON object with four required keys: device,
 * application, session and crash.
 */
public final class MelsadexCrashReportJsonAdapter extends eu3<MelsadexCrashReport> {
    private final eu3<Application> applicationAdapter;

    private final eu3<Crash> crashAdapter;

    private final eu3<Device> deviceAdapter;

    private final vv3.a options;

    private final eu3<Session> sessionAdapter;

    public MelsadexCrashReportJsonAdapter(dm4 moshi) {
        super();
        as3.g(moshi, "moshi");
        // The order here fixes the indices that fromJson tests: device is 0, application 1,
        // session 2 and crash 3. Reordering this list without changing those branches would send
        // each value to the wrong adapter.
        vv3.a jsonOptions = vv3.a.a("device", "application", "session", "crash");
        as3.f(jsonOptions, "of(\"device\", \"applicatio…      \"session\", \"crash\")");
        this.options = jsonOptions;
        // Each part adapter is requested with its class, the value from q97.d() and the JSON name.
        eu3 deviceAdapter = moshi.f(Device.class, q97.d(), "device");
        as3.f(deviceAdapter, "moshi.adapter(MelsadexCrash…va, emptySet(), \"device\")");
        this.deviceAdapter = deviceAdapter;
        eu3 applicationAdapter = moshi.f(Application.class, q97.d(), "application");
        as3.f(applicationAdapter, "moshi.adapter(MelsadexCrash…mptySet(), \"application\")");
        this.applicationAdapter = applicationAdapter;
        eu3 sessionAdapter = moshi.f(Session.class, q97.d(), "session");
        as3.f(sessionAdapter, "moshi.adapter(MelsadexCrash…a, emptySet(), \"session\")");
        this.sessionAdapter = sessionAdapter;
        eu3 crashAdapter = moshi.f(Crash.class, q97.d(), "crash");
        as3.f(crashAdapter, "moshi.adapter(MelsadexCrash…ava, emptySet(), \"crash\")");
        this.crashAdapter = crashAdapter;
    }

    @Override
    public MelsadexCrashReport fromJson(vv3 reader) throws IOException {
        as3.g(reader, "reader");
        reader.k();
        Device device = null;
        Application application = null;
        Session session = null;
        Crash crash = null;
        // Keys may arrive in any order. A repeated key is read again and the later value replaces
        // the earlier one.
        while (reader.q()) {
            int index = reader.l0(options);
            // Index -1 is a key outside the options list. Neither field is set in that case, so
            // such keys do not fail the read.
            if (index == -1) {
                reader.s0();
                reader.t0();
            } else if (index == 0) {
                device = deviceAdapter.fromJson(reader);
                // A key that is present but whose adapter yields null fails at once through ej8.v,
                // before later keys are read.
                if (device == null) {
                    ou3 exception = ej8.v("device", "device", reader);
                    as3.f(exception, "unexpectedNull(\"device\",…        \"device\", reader)");
                    throw exception;
                }
            } else if (index == 1) {
                application = applicationAdapter.fromJson(reader);
                if (application == null) {
                    ou3 exception = ej8.v("application", "application", reader);
                    as3.f(exception, "unexpectedNull(\"applicat…\", \"application\", reader)");
                    throw exception;
                }
            } else if (index == 2) {
                session = sessionAdapter.fromJson(reader);
                if (session == null) {
                    ou3 exception = ej8.v("session", "session", reader);
                    as3.f(exception, "unexpectedNull(\"session\"…       \"session\", reader)");
                    throw exception;
                }
            } else if (index == 3) {
                crash = crashAdapter.fromJson(reader);
                if (crash == null) {
                    ou3 exception = ej8.v("crash", "crash", reader);
                    as3.f(exception, "unexpectedNull(\"crash\", …ash\",\n            reader)");
                    throw exception;
                }
            }
        }
        reader.m();
        // Missing keys are only detected after the whole object is consumed. For example, an
        // object with only device, application and session fails here at the crash check via
        // ej8.m.
        if (device == null) {
            ou3 exception = ej8.m("device", "device", reader);
            as3.f(exception, "missingProperty(\"device\", \"device\", reader)");
            throw exception;
        }
        if (application == null) {
            ou3 exception = ej8.m("application", "application", reader);
            as3.f(exception, "missingProperty(\"applica…ion\",\n            reader)");
            throw exception;
        }
        if (session == null) {
            ou3 exception = ej8.m("session", "session", reader);
            as3.f(exception, "missingProperty(\"session\", \"session\", reader)");
            throw exception;
        }
        if (crash == null) {
            ou3 exception = ej8.m("crash", "crash", reader);
            as3.f(exception, "missingProperty(\"crash\", \"crash\", reader)");
            throw exception;
        }

        // Reached only when all four parts are non-null. The constructor takes them in the same
        // device, application, session, crash order.
        return new MelsadexCrashReport(device, application, session, crash);
    }

    @Override
    public String toString() {
        // This yields GeneratedJsonAdapter(MelsadexCrashReport). That string is 41 characters, so
        // the builder grows past its initial 38.
        String description = new StringBuilder(38).append("GeneratedJsonAdapter(")
                .append("MelsadexCrashReport")
                .append(')')
                .toString();
        as3.f(description, "StringBuilder(capacity).…builderAction).toString()");
        return description;
    }

    @Override
    public void toJson(qw3 writer, MelsadexCrashReport value) throws IOException {
        as3.g(writer, "writer");
        // A null report is rejected rather than written as JSON null.
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.k();
        // The getters map as c to device, a to application, d to session and b to crash. Each name
        // is written just before its value.
        writer.x("device");
        deviceAdapter.toJson(writer, value.c());
        writer.x("application");
        applicationAdapter.toJson(writer, value.a());
        writer.x("session");
        sessionAdapter.toJson(writer, value.d());
        writer.x("crash");
        crashAdapter.toJson(writer, value.b());
        writer.n();
    }

}
