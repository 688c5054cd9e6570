package cn.net.shoot.sharetracesdk;

/** Stand-in for the ShareTrace install SDK's result: the parameters the install carried. */
public class AppData {
    public String paramsData;
}
