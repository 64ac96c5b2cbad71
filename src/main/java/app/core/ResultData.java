package app.core;

public class ResultData {
}
