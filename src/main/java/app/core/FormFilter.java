/*
 * Form filter param: the value passed in is sent under the key "form" and is also returned
 * unchanged as both the id and the shown name.
 */
package app.core;

/**
 * Players in this form.
 */
public class FormFilter extends FilterParam {

    private final String value;

    public FormFilter(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return "form";
    }

    @Override
    public String getLeagueId() {
        return value;
    }

    @Override
    public String getLeagueName() {
        return value;
    }

    public String getValue() {
        return value;
    }
}
