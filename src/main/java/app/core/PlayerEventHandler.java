package app.core;

public class PlayerEventHandler implements ItemClickListener<ResultData>{

    @Override
    public void onItemClick(ResultData event) {
        Club club = AppServices.getComponent(Club.class);

        // A missing Club counts as zero. Both branches post RecyclerTouchEvent after their own
        // event.
        if((club != null ? club.getCount() : 0) < 3){
            AppServices.register(new ResultLoadedEvent(event.getContent().getValue()));
            AppServices.register(new RecyclerTouchEvent());
        } else {
            AppServices.register(new DefaultsHolder());
            AppServices.register(new RecyclerTouchEvent());
        }
    }

}
