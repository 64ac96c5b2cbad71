package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WorkerTask {

    private Runnable decoratedRun;
    private SubscriptionBag tasks;

    private String future;

    public WorkerTask(Runnable decoratedRun, SubscriptionBag tasks) {
        this.decoratedRun = decoratedRun;
        this.tasks = tasks;
    }
}
