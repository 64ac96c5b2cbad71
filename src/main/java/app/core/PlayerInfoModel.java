package app.core;

public class PlayerInfoModel {
}
