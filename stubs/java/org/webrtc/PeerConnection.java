/*
 * Here signaling answers at once, on the calling thread, and both set calls always succeed without
 * reading the SDP, whereas WebRTC answers later on its own thread and rejects SDP it cannot parse;
 * no ICE candidate is ever gathered, so onIceCandidate is never called.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for WebRTC's peer connection, whose native code cannot load under Robolectric. Once
 * transceivers or channels are added it asks for negotiation (onRenegotiationNeeded, once, on the
 * main looper); it makes offers and answers that list its transceivers and data channels, keeps the
 * descriptions and candidates it is given, and once both descriptions are set reports one remote
 * track per transceiver and CONNECTED. It carries no media: a video track gives its sinks one blank
 * frame, and getStats reports an empty set.
 */
public class PeerConnection {

    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public static class IceServer {
        public final List<String> urls;

        private IceServer(List<String> urls) {
            this.urls = urls;
        }

        public static Builder builder(String url) {
            return new Builder(Collections.singletonList(url));
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        public static class Builder {
            private final List<String> urls;

            Builder(List<String> urls) {
                this.urls = urls;
            }

            public IceServer createIceServer() {
                return new IceServer(urls);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;
        public Boolean enableDtlsSrtp;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        default void onConnectionChange(PeerConnectionState newState) {
        }

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
        }
    }

    private final Observer observer;
    private final List<String> media = new ArrayList<>();
    private final List<DataChannel> dataChannels = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private final List<MediaStreamTrack> tracks = new ArrayList<>();
    private PeerConnectionState state = PeerConnectionState.NEW;
    private boolean negotiationNeeded;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public RtpTransceiver addTransceiver(MediaStreamTrack.MediaType mediaType, RtpTransceiver.RtpTransceiverInit init) {
        media.add(mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO ? "audio" : "video");
        needNegotiation();
        // Always null, whereas WebRTC returns the new transceiver; only the media kind is kept,
        // for the SDP and the remote tracks.
        return null;
    }

    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        DataChannel channel = new DataChannel(label);
        dataChannels.add(channel);
        needNegotiation();
        return channel;
    }

    private void needNegotiation() {
        if (negotiationNeeded || localDescription != null) return;
        negotiationNeeded = true;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (state != PeerConnectionState.CLOSED) observer.onRenegotiationNeeded();
        });
    }

    private String sdp() {
        StringBuilder sb = new StringBuilder("v=0\r\no=- 0 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (String m : media) {
            sb.append("m=").append(m).append(" 9 UDP/TLS/RTP/SAVPF 0\r\na=recvonly\r\n");
        }
        if (!dataChannels.isEmpty()) {
            sb.append("m=application 9 UDP/DTLS/SCTP webrtc-datachannel\r\n");
        }
        return sb.toString();
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp()));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (remoteDescription == null) {
            sdpObserver.onCreateFailure("no remote offer");
            return;
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp()));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        localDescription = sdp;
        sdpObserver.onSetSuccess();
        updateState();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        remoteDescription = sdp;
        sdpObserver.onSetSuccess();
        updateState();
    }

    private void updateState() {
        if (state == PeerConnectionState.NEW && localDescription != null && remoteDescription != null) {
            for (String m : media) {
                MediaStreamTrack track = m.equals("audio") ? new AudioTrack() : new VideoTrack();
                tracks.add(track);
                observer.onAddTrack(new RtpReceiver(track), new MediaStream[0]);
            }
            state = PeerConnectionState.CONNECTED;
            // Only STABLE is reported, and only once, whereas WebRTC reports each signaling state
            // the descriptions pass through, such as HAVE_LOCAL_OFFER.
            observer.onSignalingChange(SignalingState.STABLE);
            observer.onIceConnectionChange(IceConnectionState.CONNECTED);
            for (DataChannel channel : dataChannels) {
                channel.open();
            }
            observer.onConnectionChange(state);
            for (MediaStreamTrack track : tracks) {
                if (track instanceof VideoTrack) ((VideoTrack) track).onConnected();
            }
        }
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        return remoteCandidates.add(candidate);
    }

    public boolean removeIceCandidates(IceCandidate[] candidates) {
        for (IceCandidate candidate : candidates) {
            remoteCandidates.remove(candidate);
        }
        return true;
    }

    public PeerConnectionState connectionState() {
        return state;
    }

    public void getStats(RTCStatsCollectorCallback callback) {
        if (callback != null) {
            callback.onStatsDelivered(new RTCStatsReport(System.nanoTime() / 1000, Collections.emptyMap()));
        }
    }

    public void close() {
        for (DataChannel channel : dataChannels) {
            channel.close();
        }
        if (state != PeerConnectionState.CLOSED) {
            state = PeerConnectionState.CLOSED;
            observer.onConnectionChange(state);
        }
    }

    public void dispose() {
        close();
    }
}
