package app.core;

public class WorkerTask {
}
