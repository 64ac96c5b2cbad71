package app.core;

public class ErrorToastListener implements ItemClickListener<String> {

    @Override
    public void onItemClick(String position) {
        EventBusHelper.register(new LanguageChangedEvent(position));
    }
}
