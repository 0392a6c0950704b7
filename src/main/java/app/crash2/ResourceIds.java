package app.crash2;

public final class ResourceIds {
  public static final int resIdOne = 2131689957;

  public static final int resIdTwo = 2131689958;

  public static final int resIdThree = 2131689949;

  public static final int resIdFour = 2131689961;

  public static final int resIdFive = 2131689951;

  public static final int resIdSix = 2131689962;

  public static final int resIdSeven = 2131689953;

  public static final int resIdEight = 2131689955;

  public static final int resIdNine = 2131689956;

  public static final int resIdTen = 2131689959;

  public static final int resIdEleven = 2131689952;

  public static final int resIdTwelve = 2131689960;

  public static final int resIdThirteen = 2131689950;
}
