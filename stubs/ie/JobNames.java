// Stand-in for the tracker SDK's job ids and dependency tags, under the name the code uses.
package ie;

public final class JobNames {
    public static final String CUSTOM_DEVICE_IDENTIFIER_JOB = "JobCustomDeviceIdentifier";
    public static final String DEVICE_ID_TAG = "DeviceId";
    public static final String PAYLOAD_QUEUE_TAG = "PayloadQueue";

    private JobNames() {
    }
}
