/*
 * On an emoji click, reads the shared CounterEvent (a missing one counts as 0). Below 3 it
 * registers a ResultLoadedEvent with the emoji's code, otherwise a DefaultsHolder; a
 * RecyclerTouchEvent follows in both cases.
 */
package app.core;

public class PlayerEventHandler implements ItemClickListener<EmojiItem>{

    @Override
    public void onItemClick(EmojiItem event) {
        CounterEvent club = AppServices.getComponent(CounterEvent.class);

        if((club != null ? club.getCount() : 0) < 3){
            AppServices.register(new ResultLoadedEvent(event.getCode()));
            AppServices.register(new RecyclerTouchEvent());
        } else {
            AppServices.register(new DefaultsHolder());
            AppServices.register(new RecyclerTouchEvent());
        }
    }

}
