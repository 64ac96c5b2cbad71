package x;

public class ObservableRequest {

}
