/*
 * An immutable value that pairs an image input packet with a JPEG quality, implementing
 * ImageCaptureStage.Input. A null packet is rejected at construction, which lets equals, hashCode
 * and toString use packet without null checks.
 */
package app.core;

final class InputPacket extends ImageCaptureStage.Input {
    private final ImageInput<androidx.camera.core.n> packet;
    private final int jpegQuality;

    InputPacket(ImageInput<androidx.camera.core.n> packet, int jpegQuality) {
        if (packet == null) {
            throw new NullPointerException("Null packet");
        }
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }

    @Override
    int getJpegQuality() {
        return this.jpegQuality;
    }

    @Override
    ImageInput<androidx.camera.core.n> getPacket() {
        return this.packet;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ImageCaptureStage.Input with an equal packet and the same quality counts as equal,
        // not only InputPacket instances.
        if (obj instanceof ImageCaptureStage.Input) {
            ImageCaptureStage.Input other = (ImageCaptureStage.Input) obj;
            if (this.packet.equals(other.getPacket()) && this.jpegQuality == other.getJpegQuality()) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Uses the same 1000003 XOR-and-multiply scheme, applied to the packet hash first and then
        // the quality.
        return ((this.packet.hashCode() ^ 1000003) * 1000003) ^ this.jpegQuality;
    }

    public String toString() {
        return "In{packet=" + this.packet + ", jpegQuality=" + this.jpegQuality + "}";
    }
}
