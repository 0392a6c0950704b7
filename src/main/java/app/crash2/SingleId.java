package app.crash2;

public final class SingleId {
  public static final int resIdSixteen = 2131493622;
}
