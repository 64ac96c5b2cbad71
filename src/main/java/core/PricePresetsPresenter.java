package core;

public class PricePresetsPresenter {
}
