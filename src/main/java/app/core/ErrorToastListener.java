package app.core;

public class ErrorToastListener implements ItemClickListener<String> {

    @Override
    public void onItemClick(String position) {
        EventBusHelper.register(new LanguageChangedEvent(position));
    }

    /**
     * A language row of the language dialog was tapped.
     */
    public void onLanguageSelected(String languageCode) {
        onItemClick(languageCode);
    }
}
