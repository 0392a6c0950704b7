package app.crash2;

public final class ValueIds {
  public static final int resIdFourteen = 2131296463;

  public static final int resIdFifteen = 2131296464;
}
