package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the dialog listing a community hub's matches.
 */
@Getter
@AllArgsConstructor
public class CommunityHomeMatchesEvent {
    private List<CommunityMatch> matches;
}
